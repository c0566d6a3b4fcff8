package com.dalrarel.sbs.firmware

import java.io.File
import no.nordicsemi.android.dfu.internal.ArchiveInputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's side of an Android trait that the DFU library meets: an app's process runs in the
 * root directory, against which the library resolves each entry name of a firmware package, while
 * this JVM runs in the build's directory. The entry names resolve as on a phone.
 */
@Implements(ArchiveInputStream::class)
class AndroidRootDirectory {

    @Implementation
    protected fun validateFilename(filename: String, intendedDir: String): String =
        File(File(intendedDir).let { if (it.isAbsolute) it else File("/", it.path) }, filename).canonicalPath.substring(1)
}
