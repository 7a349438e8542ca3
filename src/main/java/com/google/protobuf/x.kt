/*
 * Defines an IOException whose message is either the fixed out-of-space text, optionally followed
 * by a detail, or is built from a source, a file and a description.
 */
package com.google.protobuf

import com.ironsource.o7
import java.io.File
import java.io.IOException

class x : IOException {
  constructor(e: IndexOutOfBoundsException) : super(MESSAGE, e)
  constructor(detail: String, e: IndexOutOfBoundsException) : super("$MESSAGE: $detail", e)

  companion object {
    const val MESSAGE = "CodedOutputStream was writing to a flat byte array and ran out of space."
  }
  /**
   * Null name or description parts are left out, so a source alone gives just its string form.
   */
  constructor (source: o7, name: File?, description: String?) : super(
    buildString {
      append("$source")
      if (name != null) {
        append(" -> $name")
      }
      if (description != null) {
        append(": $description")
      }
    }
  )
}
