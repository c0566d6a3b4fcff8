/*
 * Declares a command that encodes itself into one or more byte arrays.
 */
package com.dalrarel.common.protocol

interface ICommand {

    fun encode(): Array<ByteArray>
}
