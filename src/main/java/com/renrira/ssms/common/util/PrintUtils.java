/*
 * Sends a PDF file to the system print service through PdfDocumentAdapter. The job is named with
 * the app name followed directly by "Document".
 */
package com.renrira.ssms.common.util;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.util.Log;

import com.renrira.ssms.R;
import com.renrira.ssms.util.Util;

public class PrintUtils {

    public static void printPDF(Context context, String path){
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);

        try{

            PdfDocumentAdapter pdfDocumentAdapter = new PdfDocumentAdapter(context,path);

            printManager.print(context.getString(R.string.app_name) + "Document",pdfDocumentAdapter,new PrintAttributes.Builder().build());
        } catch (Exception e){
            Log.e("PrintUtils",""+e.getMessage());
            // The file is opened later in the adapter's onWrite, so read errors surface through
            // the print callback, not this catch.
            Util.showToast(context,"Can't read pdf file");
        }

    }

}
