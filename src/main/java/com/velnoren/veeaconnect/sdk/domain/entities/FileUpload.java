package com.velnoren.veeaconnect.sdk.domain.entities;

import java.io.File;

/**
 * A file to upload and its media type, for example "image/png".
 */
public class FileUpload {
    private final File file;
    private final String mediaType;

    public FileUpload(File file, String mediaType) {
        this.file = file;
        this.mediaType = mediaType;
    }

    public File getFile() {
        return file;
    }

    public String getMediaType() {
        return mediaType;
    }
}
