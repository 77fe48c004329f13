/*
 * Expands a packed byte array into a String. The byte at offset is a default high byte. After it,
 * each flag byte holds four 2-bit opcodes, read from the top bits down, and each opcode takes its
 * own operand bytes that follow. An opcode emits one char from a single byte, from a low byte plus
 * the default high byte, or from two bytes, or it copies a run of chars built from bytes of the
 * array.
 */
package unnamed;

/**
 * 字符压缩解码器
 **/
public class CompressedStringDecoder {

    /**
     * Masking with 255 turns Java's signed byte into 0..255, so 0xFF reads as 255 rather than -1.
     */
    public static int readUnsignedByte(byte[] bb, int offset) {
        return (int) bb[offset] & 255;
    }

    public static String decodeString(byte[] inStrs, int offset) {
        int circleStart = offset + 1;
        int circle = readUnsignedByte(inStrs, offset); // 默认高字节
        int firstValue;
        int secondValue;
        StringBuffer sb = new StringBuffer();
        int indicator = 0;
        int mode = 0;
        int iInStr_curr = 0;
        int outIndex = 0; // 已输出字符数，同时作为复制指令的读取位置
        // The loop stops as soon as i reaches the end of the array, even partway through a flag
        // byte's four opcodes; outIndex starts at 0 whatever offset is.
        for (int i = circleStart; i < inStrs.length; ) {
            // 每个标志字节包含4个2位指令
            if (mode == 0) {
                // Indicator drops by 2 per opcode and reaches 0 after the fourth, which makes mode
                // 0 and forces the next flag byte to be read.
                iInStr_curr = readUnsignedByte(inStrs, i++);
                indicator = 8;
            }
            // Example: flag 0x6C is 01 10 11 00, so its opcodes run 1, 2, 3, 0.
            switch (iInStr_curr >> 6) {
                case 0:
                    // 单字节Unicode码
                    sb.append((char) readUnsignedByte(inStrs, i++));
                    outIndex++;
                    break;
                case 1:
                    // 低字节加默认高字节
                    firstValue = readUnsignedByte(inStrs, i++) + (circle << 8);
                    sb.append((char) firstValue);
                    outIndex++;
                    break;
                case 2:
                    // 双字节Unicode码
                    firstValue = readUnsignedByte(inStrs, i++);
                    secondValue = readUnsignedByte(inStrs, i++);
                    // The first byte is the low half: 0x41 then 0x00 gives char 0x0041.
                    sb.append((char) ((secondValue << 8) + firstValue));
                    outIndex++;
                    break;
                case 3:
                    // 复制指令
                    int command = readUnsignedByte(inStrs, i++);
                    if ((command & 0x80) == 0) {  // 0xxxxxxx
                        // The run length is the 7-bit count plus 2, so 0 copies 2 chars and 127
                        // copies 129; the copy stops early if outIndex reaches the array length.
                        int count = command + 2;
                        while (count > 0 && outIndex < inStrs.length) {
                            sb.append((char) readUnsignedByte(inStrs, outIndex));
                            outIndex++;
                            count--;
                        }
                    } else { // 1xxxxxxx
                        int count = (command & 0x7F) + 2;
                        int value = readUnsignedByte(inStrs, i++);
                        while (count > 0 && outIndex < inStrs.length) {
                            // Each copied byte is shifted by value modulo 256 and put under the
                            // default high byte: byte 0x10, value 0x05 and high byte 0x4E give
                            // char 0x4E15.
                            int b = (circle << 8) + ((readUnsignedByte(inStrs, outIndex) + value) & 0xFF);
                            sb.append((char) b);
                            outIndex++;
                            count--;
                        }
                    }
            }
            indicator = indicator - 2;
            mode = indicator;
            // Shifting left by two and masking to 8 bits moves the next opcode into the top two
            // bits the switch reads.
            iInStr_curr = (iInStr_curr << 2) & 0xFF;
        }

        return sb.toString();

    }
}
