/*
 * Turns an encrypted patch zip into a decrypted copy. restorer opens the source archive and
 * creates a same-named file under the app's files/patch directory. copyDecryptedEntries then
 * rewrites each kept entry after readStream loads its bytes and HotfixCrypto.decrypt decodes them
 * with the shared static decryptKey. The key must be set before restorer runs; on success the
 * source file is deleted and the copy is returned.
 */
package com.miderel.encrypt;

import android.content.Context;

import com.miderel.core.process.ProcessMessenger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public final class PatchDecryptor {
    /**
     * Shared by restorer and copyDecryptedEntries; when it is null or empty, restorer hands back
     * the input file untouched.
     */
    public static String decryptKey;

    /**
     * Reads the stream to its end into memory in 1024-byte chunks. On any exception it prints the
     * trace and returns null instead of throwing; the input stream itself is left open.
     */
    private static byte[] readStream(InputStream inStream) {
        ByteArrayOutputStream bos = null;
        byte[] buffer = null;
        try {
            bos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len = -1;
            while ((len = inStream.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            buffer = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buffer;
    }

    /**
     * 解密zip里的每个文件
     */
    private static void copyDecryptedEntries(final ZipFile inFile, final ZipOutputStream outOutStream, String assetsSubDir) throws IOException {
        // Directories are recreated as empty entries with the prefix added; files are copied only
        // when their name starts with assetsSubDir, and other file entries are left out of the
        // output.
        Enumeration<? extends ZipEntry> es = inFile.entries();
        while (es.hasMoreElements()) {
            ZipEntry elem = es.nextElement();
            byte[] content_bytes;
            String entryName = elem.getName();
            if (elem.isDirectory()) {
                entryName = assetsSubDir + entryName;
                outOutStream.putNextEntry(new ZipEntry(entryName));
                outOutStream.closeEntry();
            } else if (entryName.startsWith(assetsSubDir)) {
                InputStream in_stream = inFile.getInputStream(elem);
                content_bytes = readStream(in_stream);
                // Each entry is decrypted whole in memory, so its size is bounded by heap; the new
                // ZipEntry carries only the name, so original timestamps and methods are not
                // copied.
                byte[] tar = HotfixCrypto.decrypt(content_bytes, decryptKey);
                entryName = assetsSubDir + entryName;
                outOutStream.putNextEntry(new ZipEntry(entryName));
                outOutStream.write(tar);
                outOutStream.closeEntry();
            }
        }
    }

    /**
     * Returns the decrypted copy on success, the original file when no key is set, or null after
     * any failure, when the partial output is deleted and code -16 with the exception message is
     * pushed through ProcessMessenger.
     */
    public static File restorer(Context context, File file) {
        if (decryptKey == null || "".equals(decryptKey)) {
            return file;
        }
        final String assetsSubDir = "";
        ZipFile inFile = null;
        ZipOutputStream outOutStream = null;
        File outFile = null;
        try {
            inFile = new ZipFile(file);
            File outDir = new File(context.getFilesDir(), "patch");
            if (!outDir.exists()) {
                outDir.mkdir();
            }
            // The copy keeps the source file's name, so an earlier file with that name in the
            // patch directory is overwritten.
            outFile = new File(outDir, file.getName());
            outOutStream = new ZipOutputStream(new FileOutputStream(outFile));
            copyDecryptedEntries(inFile, outOutStream, assetsSubDir);
            // Both archives are closed before the source is deleted, so the copy is fully written
            // by then.
            inFile.close();
            outOutStream.close();
            file.delete();
            return outFile;
        } catch (Exception e) {
            if (inFile != null) {
                try {
                    inFile.close();
                } catch (IOException ignored) {
                }
            }
            if (outOutStream != null) {
                try {
                    outOutStream.close();
                } catch (IOException ignored) {
                }
                // The output stream is only created after outFile is assigned, so the partial copy
                // can be removed here.
                outFile.delete();
            }
            ProcessMessenger.pushPatchInfo(-16, "补丁解密失败：" + e.getMessage(), null);
        }
        return null;
    }
}
