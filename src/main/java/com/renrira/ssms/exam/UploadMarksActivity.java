/*
 * Opens as a plain SimpleScreenActivity and adds nothing of its own.
 */
package com.renrira.ssms.exam;

import com.renrira.ssms.base.SimpleScreenActivity;

public class UploadMarksActivity extends SimpleScreenActivity {}
