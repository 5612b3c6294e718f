/*
 * Declares the callback for a finished download: whether it succeeded, the file, and its size.
 */
package cn.mibetia.supersdk.util.net.download;

import java.io.File;

public interface DownloadListener {
    void onDownloadFinished(boolean success, File file, long size);
}
