/*
 * Converts a compiled Android binary XML buffer into indented, readable text. decode reads the
 * header to find the string pool, then scans forward to the first start-element chunk. It then
 * walks start and end element chunks, resolving names and attribute values through resolveString
 * and readString, and appends each line to an in-memory buffer via writeLine. The buffer is never
 * reset, so repeated decode calls append, and getOutput returns everything written so far.
 */
package com.privetix.hostsdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 把Android二进制XML解析为缩进的文本
 */

public class BinaryXmlDecoder {

    private final static String TAG = BinaryXmlDecoder.class.getName();
    
    public static int TYPE_END_NAMESPACE = 0x00100101;
    public static int TYPE_START_ELEMENT = 0x00100102;
    public static int TYPE_END_ELEMENT = 0x00100103;

    /**
     * Indentation source for writeLine, which takes two spaces per level and is capped at this
     * string's length.
     */
    public static String INDENT = "                                             ";

    private ByteArrayOutputStream output = new ByteArrayOutputStream();

    public BinaryXmlDecoder() {

    }

    /**
     * Decodes at once, so getOutput can be called right after construction.
     */
    public BinaryXmlDecoder(byte[] data) {
        decode(data);
    }

    private void write(String string) {
        try {
            // Uses the platform default charset; an IOException is only printed, and that text is
            // dropped.
            output.write(string.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String readString(byte[] stringsData, int offset) {
        // The first two bytes hold the character count, little-endian. The characters follow at
        // offset + 2 as two-byte units, and only the first byte of each unit is kept, so a count
        // of 3 reads bytes offset+2, offset+4 and offset+6.
        int strLen = (stringsData[offset + 1] << 8 & 0xff00) | (stringsData[offset] & 0xff);
        byte[] strbuf = new byte[strLen];
        for (int i = 0; i < strLen; i++) {
            strbuf[i] = stringsData[offset + 2 + i * 2];
        }
        return new String(strbuf);
    }

    public String resolveString(byte[] stringData, int offsetTableOffset, int stringTableOffset, int offsetIndex) {
        // A negative index yields null. Otherwise the index picks a four-byte entry in the offset
        // table, whose value is relative to the string data start; for example, index 2 with the
        // table at 0x24 reads the int at 44.
        return offsetIndex < 0 ? null : readString(stringData, readInt(stringData, offsetTableOffset + offsetIndex * 4) + stringTableOffset);
    }

    public void writeLine(int indent, String msg) {
        // Example: indent 3 puts six spaces before msg.
        write(INDENT.substring(0, Math.min(indent * 2, INDENT.length())) + msg + "\n");
    }

    public void decode(byte[] xmlData) {
        // The string count at offset 16 sizes the offset table that starts at 0x24, and the string
        // data begins right after that table; 10 strings put it at 36 + 40 = 76.
        int numbStrings = readInt(xmlData, 16);
        int sitOff = 0x24;
        int stOff = sitOff + numbStrings * 4;
        int xmlTagOff = readInt(xmlData, 12);

        // Steps in four-byte words from the header's offset until it finds the start-element
        // marker; if none is found, xmlTagOff keeps the header value.
        for (int ii = xmlTagOff; ii < xmlData.length - 4; ii += 4) {
            if (readInt(xmlData, ii) == TYPE_START_ELEMENT) {
                xmlTagOff = ii;
                break;
            }
        }

        // lineNumber keeps the line of the most recently opened element and is printed with each
        // closing tag; indent grows by one per start tag and shrinks by one per end tag.
        int lineNumber = -2, indent = 0;
        for (int ii = xmlTagOff; ii < xmlData.length;) {
            int tag0 = readInt(xmlData, ii);
            int lineNumberTmp = readInt(xmlData, ii + 8);

            int nameNsSi = readInt(xmlData, ii + 16);
            int nameSi = readInt(xmlData, ii + 20);
            if (tag0 == TYPE_START_ELEMENT) {
                int attrCount = readInt(xmlData, ii + 28);
                // A start-element chunk has a 36-byte header, followed by attrCount attribute
                // records of 20 bytes each, which the inner loop consumes.
                ii += 36;
                String name = resolveString(xmlData, sitOff, stOff, nameSi);
                // 解析<>标签里的  属性串
                StringBuffer attrSb = new StringBuffer();
                for (int ai = 0; ai < attrCount; ai++) {
                    int attrNameNsSi = readInt(xmlData, ii);
                    int attrNameSi = readInt(xmlData, ii + 4);
                    int attrValueSi = readInt(xmlData, ii + 8);
                    int attrFlags = readInt(xmlData, ii + 12);
                    int attrResId = readInt(xmlData, ii + 16);
                    ii += 20;
                    String attrName = resolveString(xmlData, sitOff, stOff, attrNameSi);

                    // An index of -1 means there is no string value, so the resource id is printed
                    // in hex instead.
                    String attrValue = attrValueSi != -1 ? resolveString(xmlData, sitOff, stOff, attrValueSi) : "resourceID 0x" + Integer.toHexString(attrResId);

                    attrSb.append(" " + attrName + "=\"" + attrValue + "\"");
                }
                
                writeLine(indent, "<" + name + attrSb + ">");
                indent++;

                lineNumber = lineNumberTmp;
            }
            else if (tag0 == TYPE_END_ELEMENT) {
                indent--;
                // An end-element chunk is 24 bytes long.
                ii += 24;
                String name = resolveString(xmlData, sitOff, stOff, nameSi);
                writeLine(indent, "</" + name + ">  (line " + lineNumber + "-" + lineNumberTmp + ")");
            }
            else if (tag0 == TYPE_END_NAMESPACE) {
                // Decoding stops at the end-namespace marker or at any other chunk type it does
                // not recognise.
                break;
            }
            else {
                break;
            }
        }
    }

    public byte[] getOutput() {
        return output.toByteArray();
    }

    public int readInt(byte[] buf, int pos) {
        // Assembles four bytes as a little-endian int; bytes 01 02 03 04 yield 0x04030201.
        return (buf[pos + 3] << 24) & 0xff000000 | (buf[pos + 2] << 16) & 0x00ff0000 | (buf[pos + 1] << 8) & 0x0000ff00 | buf[pos] & 0x000000ff;
    }

}
