// A SQLite database file (format 3, as sqlite.org's "Database File Format" lays it out) holding one table, written
// in plain Java: no SQLite library here runs outside Robolectric's sandbox on every machine (sqlite4java has no Arm
// build). Page 1 holds the schema (sqlite_master), page 2 the table's root: its one leaf, or an interior page over
// the leaves after it. Values go into the records as given (String, Long/Integer or null), never into SQL text.
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class SqliteFile {
    private static final int PAGE = 4096;

    private SqliteFile() {
    }

    /** The file of one table: create is its CREATE TABLE statement, rows its rows in column order (rowids 1, 2, ...). */
    static byte[] table(String name, String create, List<Object[]> rows) throws IOException {
        List<List<byte[]>> leaves = new ArrayList<>();
        List<Long> lastKeys = new ArrayList<>();
        List<byte[]> cells = new ArrayList<>();
        int used = 8;
        for (int i = 0; i < rows.size(); i++) {
            byte[] cell = cell(i + 1, record(rows.get(i)));
            if (cell.length > PAGE - 35 - 8) {
                throw new IOException("row " + (i + 1) + " is longer than a page");
            }
            if (used + cell.length + 2 > PAGE) {
                leaves.add(cells);
                lastKeys.add((long) i);
                cells = new ArrayList<>();
                used = 8;
            }
            cells.add(cell);
            used += cell.length + 2;
        }
        leaves.add(cells);
        int pages = 2 + (leaves.size() > 1 ? leaves.size() : 0);
        ByteBuffer file = ByteBuffer.allocate(pages * PAGE);
        file.put("SQLite format 3\0".getBytes(StandardCharsets.US_ASCII)).putShort((short) PAGE)
                .put(new byte[]{1, 1, 0, 64, 32, 32}).putInt(1).putInt(pages).putInt(0).putInt(0)
                .putInt(1).putInt(4).putInt(0).putInt(0).putInt(1); // change counter, size, freelist, schema cookie and format, UTF-8
        file.putInt(92, 1).putInt(96, 3045000); // valid for change 1; written as by SQLite 3.45
        List<byte[]> schema = new ArrayList<>();
        schema.add(cell(1, record(new Object[]{"table", name, name, 2L, create})));
        page(file, 0, 100, 0x0D, schema, 0);
        if (leaves.size() == 1) {
            page(file, PAGE, 0, 0x0D, leaves.get(0), 0);
        } else {
            List<byte[]> pointers = new ArrayList<>();
            for (int i = 0; i < leaves.size(); i++) {
                page(file, (2 + i) * PAGE, 0, 0x0D, leaves.get(i), 0);
                if (i < leaves.size() - 1) {
                    ByteArrayOutputStream p = new ByteArrayOutputStream();
                    p.write(ByteBuffer.allocate(4).putInt(3 + i).array());
                    varint(p, lastKeys.get(i));
                    pointers.add(p.toByteArray());
                }
            }
            page(file, PAGE, 0, 0x05, pointers, 2 + leaves.size());
        }
        return file.array();
    }

    /** A b-tree page at start (its header at start + at): cells packed at the page's end, pointers after the header. */
    private static void page(ByteBuffer file, int start, int at, int type, List<byte[]> cells, int rightMost) {
        int header = start + at;
        int pointer = header + (type == 0x05 ? 12 : 8);
        int content = start + PAGE;
        for (byte[] c : cells) {
            content -= c.length;
            file.position(content);
            file.put(c);
            file.putShort(pointer, (short) (content - start));
            pointer += 2;
        }
        file.put(header, (byte) type).putShort(header + 1, (short) 0).putShort(header + 3, (short) cells.size())
                .putShort(header + 5, (short) (content - start)).put(header + 7, (byte) 0);
        if (type == 0x05) {
            file.putInt(header + 8, rightMost);
        }
    }

    /** A table leaf cell: the payload's size, the rowid, the payload. */
    private static byte[] cell(long rowid, byte[] payload) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        varint(out, payload.length);
        varint(out, rowid);
        out.write(payload, 0, payload.length);
        return out.toByteArray();
    }

    /** A record: its header (its own size, then each value's serial type) and the values. */
    private static byte[] record(Object[] values) {
        ByteArrayOutputStream types = new ByteArrayOutputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (Object v : values) {
            if (v == null) {
                varint(types, 0);
            } else if (v instanceof Number) {
                varint(types, 6); // a 64-bit integer
                body.write(ByteBuffer.allocate(8).putLong(((Number) v).longValue()).array(), 0, 8);
            } else {
                byte[] text = v.toString().getBytes(StandardCharsets.UTF_8);
                varint(types, 13 + 2L * text.length);
                body.write(text, 0, text.length);
            }
        }
        int size = types.size() + 1;
        if (size > 127) {
            size++; // a header this long takes two bytes for its own size
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        varint(out, size);
        out.write(types.toByteArray(), 0, types.size());
        out.write(body.toByteArray(), 0, body.size());
        return out.toByteArray();
    }

    /** SQLite's big-endian varint: 7 bits a byte, the high bit set on all but the last (values below 2^56). */
    private static void varint(ByteArrayOutputStream out, long v) {
        int n = 1;
        while (n < 8 && v >>> (7 * n) != 0) {
            n++;
        }
        for (int i = n - 1; i >= 0; i--) {
            out.write((int) ((v >>> (7 * i)) & 0x7F) | (i > 0 ? 0x80 : 0));
        }
    }
}
