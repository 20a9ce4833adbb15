/*
 * Streams an existing PDF file at a filesystem path into the Android print framework. onLayout
 * reports a document with an unknown page count. onWrite copies the file's bytes to the
 * destination descriptor in 16 KB chunks, checking for cancellation between chunks. It then
 * reports that all pages were written.
 */
package com.renrira.ssms.common.util;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PdfDocumentAdapter extends PrintDocumentAdapter {
    Context context;

    String path;

    public PdfDocumentAdapter(Context context, String path){
        this.context = context;
        this.path = path;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        // A cancellation that arrives before layout finishes is reported instead of document info.
        if(cancellationSignal.isCanceled()){
            callback.onLayoutCancelled();
        } else {
            PrintDocumentInfo info = new PrintDocumentInfo.Builder("file name")
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                    .build();;

            // Layout is reported as changed only when the print attributes differ, so an unchanged
            // request can reuse earlier output.
            callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
        }
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        InputStream input = null;
        OutputStream output = null;

        try{
            File file = new File(path);
            input = new FileInputStream(file);
            output = new FileOutputStream(destination.getFileDescriptor());

            byte[] buffer = new byte[16384];
            int bytesRead;

            // Stops at end of stream, when read returns -1, or as soon as cancellation is seen
            // between chunks.
            while((bytesRead = input.read(buffer)) >= 0 && !cancellationSignal.isCanceled()){
                output.write(buffer,0,bytesRead);
            }

            if(cancellationSignal.isCanceled()){
                callback.onWriteCancelled();
            } else {
                // The whole file is always copied, so every page is reported regardless of the
                // requested ranges.
                callback.onWriteFinished(new PageRange[] {PageRange.ALL_PAGES});
            }

        } catch (Exception e){
            // A missing file or an I/O error ends the job as failed, with the exception message.
            callback.onWriteFailed(e.getMessage());
            e.printStackTrace();
        } finally {
            try{
                if(input != null){
                    input.close();
                }
                if(output != null){
                    output.close();
                }
            } catch (IOException e){
                Log.e("PdfDocumentAdapter",""+e.getMessage());
            }

        }
    }
}
