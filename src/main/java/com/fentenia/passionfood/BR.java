package com.fentenia.passionfood;

/**
 * Hand-kept replacement for the data-binding compiler's BR class: one id per variable name used
 * by the layouts, numbered alphabetically from 0 (_all). The *BindingImpl classes check these
 * ids in setVariable and pass them to notifyPropertyChanged.
 */
public class BR {
    public static final int _all = 0;
    public static final int address = 1;
    public static final int addressList = 2;
    public static final int appInfo = 3;
    public static final int currentAddress = 4;
    public static final int currentProgress = 5;
    public static final int dateexpired = 6;
    public static final int description = 7;
    public static final int isOnGoing = 8;
    public static final int itemClickListener = 9;
    public static final int itemClickListeners = 10;
    public static final int listpoint = 11;
    public static final int menuItem = 12;
    public static final int notification = 13;
    public static final int orderDetail = 14;
    public static final int orderList = 15;
    public static final int profile = 16;
    public static final int referral = 17;
    public static final int reward = 18;
    public static final int rules = 19;
    public static final int viewModel = 20;
    public static final int voucher = 21;
}
