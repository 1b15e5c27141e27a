// Stand-in for the maker's private library com.jtkj.common.mvvm (not published): the library's own
// FileProvider, declared in the manifest with the authority "<package>.fileProvider".
package com.jtkj.common.mvvm.utils;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import java.io.File;

public class BaseConfigFileProvider extends FileProvider {

    /** Same as FileProvider.getUriForFile; declared here so Kotlin can call it on this class. */
    @NonNull
    public static Uri getUriForFile(@NonNull Context context, @NonNull String authority, @NonNull File file) {
        return FileProvider.getUriForFile(context, authority, file);
    }
}
