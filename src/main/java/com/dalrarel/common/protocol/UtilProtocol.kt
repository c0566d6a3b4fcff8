/*
 * Helpers that decode big-endian integers and UTF-8 text from byte arrays and format parsed fields
 * into aligned log rows. Each reader is an extension, paired with a plain top-level twin that
 * takes the array as its first parameter. The @JvmName gives that twin a distinct JVM name,
 * because otherwise it would share the extension's JVM signature.
 */
package com.dalrarel.common.protocol

import android.util.Log

import java.nio.ByteBuffer
import java.nio.charset.Charset

fun ByteArray.toHexString(): String = joinToString("") { "%02x".format(it) }

fun ByteArray.read16BitValueAsInt(indexFrom: Int): Int {
    // Infix calls bind left to right, so this reads as (b and 0xFF) shl 8. The result is unsigned,
    // from 0 to 65535; for example, bytes 0x01 0xF4 give 256 + 244 = 500.
    return (this[indexFrom].toInt() and 0xFF shl 8) or (this[indexFrom + 1].toInt() and 0xFF)
}

@JvmName("read16BitValueAsIntOf")
fun read16BitValueAsInt(bytes: ByteArray, indexFrom: Int): Int = bytes.read16BitValueAsInt(indexFrom)

fun ByteArray.read24BitValueAsInt(idx: Int): Int {
    // Shifting before masking drops the sign extension: 0xFF becomes -1, then 0xFFFF0000, then
    // 0xFF0000 after the mask. For example, 0x01 0x00 0xFF gives 65536 + 255 = 65791.
    return (this[idx].toInt() shl 16 and 0xff0000
            or (this[idx + 1].toInt() shl 8 and 0x00ff00)
            or (this[idx + 2].toInt() shl 0 and 0x0000ff))
}

@JvmName("read24BitValueAsIntOf")
fun read24BitValueAsInt(bytes: ByteArray, idx: Int): Int = bytes.read24BitValueAsInt(idx)


fun ByteArray.read32BitValueAsInt(indexFrom: Int): Int {
    // ByteBuffer reads big-endian by default and the result is signed, so 0xFF 0xFF 0xFF 0xFF
    // gives -1.
    return ByteBuffer.wrap(
        byteArrayOf(
            this[indexFrom],
            this[indexFrom + 1],
            this[indexFrom + 2],
            this[indexFrom + 3]
        )
    ).int
}

@JvmName("read32BitValueAsIntOf")
fun read32BitValueAsInt(bytes: ByteArray, indexFrom: Int): Int = bytes.read32BitValueAsInt(indexFrom)

/**
 * indexTo is exclusive, as in copyOfRange.
 */
fun ByteArray.readSubArrayAsString(indexFrom: Int, indexTo: Int): String =
    copyOfRange(indexFrom, indexTo).toString(charset("UTF-8"))

/**
 * Prints all parameters to Log, each column padded to [space] characters
 *
 * data = 0  1  2  3  4  5  6  7
 * bits = r  i  ss c  r  w  r  l
 * hexVa= 00 ab 01 00 6e 00 42 80
 *
 */
fun logParser(
    title: String,
    data: List<String>,
    bits: List<String>,
    hexValue: List<String>,
    resValue: List<String>,
    space: Int = 8
) {
    Log.d(
        "VMM :: LogParser => ",
        getLogText(title, data, bits, hexValue, resValue, space)
    )
}

fun getLogText(
    title: String,
    data: List<String>,
    bits: List<String>,
    hexValue: List<String>,
    resValue: List<String>,
    space: Int = 8
): String {

    // The raw string is not trimmed, so the indentation and the leading space and newline appear
    // in the log. Cells are padded to space characters and joined by one space, so a cell longer
    // than space characters pushes the later columns to the right.
    val message = """ 
    ------------------------------------- $title ---------------------------------------
    ${data.joinToString(" ") { it.padEnd(space, ' ') }}
    ${bits.joinToString(" ") { it.padEnd(space, ' ') }}
    ${hexValue.joinToString(" ") { it.padEnd(space, ' ') }}
    ${resValue.joinToString(" ") { it.padEnd(space, ' ') }}
    ------------------------------------------------------------------------------------
    
    """

    return message
}

/**
 * Converts a signed byte to its unsigned value (0..255)
 */
fun Byte.readUnsignedByte(): Int {
    var masked_b:Int = this.toInt();
    if (masked_b < 0)
        // Maps -128..-1 onto 128..255; for example, 0xF4 is read as -12 and becomes 244.
        masked_b += 0x100;
    return masked_b;
}

@JvmName("readUnsignedByteOf")
fun readUnsignedByte(byte: Byte): Int = byte.readUnsignedByte()
