/*
 * Reads and writes one FlatBuffers table of nine slots held in a little-endian ByteBuffer.
 * fromBuffer finds the table through the root offset, and reinit caches its vtable. Each getter
 * then looks up its vtable entry with __offset and returns null or 0 when the field is absent.
 * Nested tables come back as NestedInfo objects that share the same buffer. Writers call
 * startClassInfo, then the add methods, then endClassInfo to get the table's offset.
 */
package unnamed;

import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class ClassInfo extends Table {
  public static ClassInfo fromBufferInto (ByteBuffer bb_, ClassInfo obj) {
    Constants.FLATBUFFERS_1_11_1();
    bb_.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    // The int at the current position is the root offset, relative to that position; e.g. position
    // 8 holding 12 puts the table at 20.
    return (obj.setBuffer(bb_.getInt(bb_.position()) + bb_.position(), bb_));
  }
  public static ClassInfo fromBuffer (ByteBuffer byteBuffer) {
    return fromBufferInto(byteBuffer, new ClassInfo());
  }

  public void reinit (int i, ByteBuffer byteBuffer) {
    bb_pos = i;
    bb = byteBuffer;
    // The table begins with a signed offset back to its vtable, so subtracting it from bb_pos
    // gives vtable_start; the vtable's first short is its size, which limits later slot lookups.
    vtable_start = bb_pos - bb.getInt(bb_pos);
    vtable_size = bb.getShort(vtable_start);
  }
  public ClassInfo setBuffer (int i, ByteBuffer byteBuffer) { reinit(i, byteBuffer); return this; }
  public NestedInfo getPrimaryChild () { return getPrimaryChild(new NestedInfo()); }
  /**
   * Each slot's vtable offset is 4 plus twice its index, so offset 4 is slot 0; e.g. title in slot
   * 7 reads offset 18.
   */
  public NestedInfo getPrimaryChild (NestedInfo obj) { int o = __offset(4); return o != 0 ? obj.setBuffer(o + bb_pos, bb) : null; }
  public ByteBuffer getPayloadInBuffer (ByteBuffer bb) { return __vector_in_bytebuffer(bb, 16, 1); }
  public ByteBuffer getNameBytes () { return __vector_as_bytebuffer(6, 1); }
  public String getTitle () { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer getTitleBytes () { return __vector_as_bytebuffer(18, 1); }
  public ByteBuffer getTitleInBuffer (ByteBuffer bb) { return __vector_in_bytebuffer(bb, 18, 1); }
  /**
   * The stored 32-bit value is read as unsigned, so a stored -1 returns 4294967295 instead of a
   * negative number.
   */
  public long getTimestamp () { int o = __offset(20); return o != 0 ? (long)bb.getInt(o + bb_pos) & 0xFFFFFFFFL : 0; }
  public NestedInfo getSecondaryChild () { return getSecondaryChild(new NestedInfo()); }
  public NestedInfo getSecondaryChild (NestedInfo obj) { int o = __offset(12); return o != 0 ? obj.setBuffer(o + bb_pos, bb) : null; }
  public String getName () { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer getNameInBuffer (ByteBuffer bb) { return __vector_in_bytebuffer(bb, 6, 1); }
  public long getStartTime () { int o = __offset(10); return o != 0 ? (long)bb.getInt(o + bb_pos) & 0xFFFFFFFFL : 0; }
  public String getDescription () { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer getDescriptionBytes () { return __vector_as_bytebuffer(14, 1); }
  public ByteBuffer getDescriptionInBuffer (ByteBuffer bb) { return __vector_in_bytebuffer(bb, 14, 1); }
  /**
   * Masking with 0xFFFF reads the short as unsigned, giving 0 to 65535.
   */
  public int getCode () { int o = __offset(8); return o != 0 ? bb.getShort(o + bb_pos) & 0xFFFF : 0; }
  public String getPayloadText () { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer getPayloadBytes () { return __vector_as_bytebuffer(16, 1); }

  /**
   * Nine slots, indices 0 to 8, match the vtable offsets 4 through 20 that the getters read.
   */
  public static void startClassInfo(FlatBufferBuilder builder) { builder.startTable(9); }
  public static void addPosition(FlatBufferBuilder builder, int positionOffset) { builder.addStruct(0, positionOffset, 0); }
  public static void addBounds(FlatBufferBuilder builder, int boundsOffset) { builder.addStruct(4, boundsOffset, 0); }
  public static void addName(FlatBufferBuilder builder, int nameOffset) { builder.addOffset(1, nameOffset, 0); }
  public static void addStartTime(FlatBufferBuilder builder, long startTime) { builder.addInt(3, (int)startTime, 0); }
  public static void addCode(FlatBufferBuilder builder, int code) { builder.addShort(2, (short)code, (short)0); }
  public static void addTitle(FlatBufferBuilder builder, int titleOffset) { builder.addOffset(7, titleOffset, 0); }
  public static void addDescription(FlatBufferBuilder builder, int descriptionOffset) { builder.addOffset(5, descriptionOffset, 0); }
  public static void addTimestamp(FlatBufferBuilder builder, int timestamp) { builder.addInt(8, timestamp, 0); }
  public static void addEndTime(FlatBufferBuilder builder, long endTime) { builder.addInt(8, (int)endTime, 0); }
  public static int endClassInfo(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
