package com.renrira.ssms.app.model.student;

/**
 * Module settings from the "pay_fee" block. The app reads none of its options yet.
 */
public class PayFeeSetting {
}
