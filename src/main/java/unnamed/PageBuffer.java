/*
 * Mutable holder of page state: two lists of Item2, three counters, header and trailer byte
 * vectors and an int array of offsets, each with a getter and setter and no other logic.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class PageBuffer {
  public List<Item2> pending;
  public List<Item2> entries;
  public int count;
  public int total;
  public int limit;
  public Vector<Byte> header;
  public int[] offsets;
  public Vector<Byte> trailer;
  {
    entries = new ArrayList<>();
    pending = new ArrayList<>();
    header = new Vector<>();
    trailer = new Vector<>();
    // offsets starts as seven zeros.
    offsets = new int[7];
    pending = null;
  }

  /**
   * Getters hand out the stored objects themselves, so changes made through them affect this
   * buffer.
   */
  public List<Item2> getPending() {
    return pending;
  }

  public List<Item2> getEntries() {
    return entries;
  }

  public int getCount() {
    return count;
  }

  public int getTotal() {
    return total;
  }

  public int getLimit() {
    return limit;
  }

  public Vector<Byte> getHeader() {
    return header;
  }

  public int[] getOffsets() {
    return offsets;
  }

  public Vector<Byte> getTrailer() {
    return trailer;
  }

  public void setPending(List<Item2> pending) {
    this.pending = pending;
  }

  public void setEntries(List<Item2> entries) {
    this.entries = entries;
  }

  public void setLimit(int limit) {
    this.limit = limit;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  public void setHeader(Vector<Byte> header) {
    this.header = header;
  }

  public void setTrailer(Vector<Byte> trailer) {
    this.trailer = trailer;
  }

  public void setOffsets(int[] offsets) {
    this.offsets = offsets;
  }
}
