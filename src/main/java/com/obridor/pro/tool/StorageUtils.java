package com.obridor.pro.tool;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class StorageUtils {

    /**
     * Returns the content of a file in the app's own storage, or null when there is none.
     */
    public String readFile(Context context, String fileName) {
        try {
            return new String(Files.readAllBytes(new File(context.getFilesDir(), fileName).toPath()), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return null;
        }
    }
}
