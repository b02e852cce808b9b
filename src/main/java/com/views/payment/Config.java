package com.views.payment;

public class Config {

    public static final int REQUESTCODE = 101;

    public static final String MAIN_GAME_CLASS = "com.solritor.boxboxcraft.survival19.MineActivity";
    public static final int ID_VIDEO_SPLASHPAY = 23472;

    //active inapp
    public static final String PRODUCT_ID_IAP = "iap.minecrafting.19.99";
    public static final String PRODUCT_ID_IAP_2 = "iap.minecrafting.14.99";
    public static final String PRODUCT_ID_IAP_3 = "iap.minecrafting.9.99";
    public static final String PRODUCT_ID_IAP_4 = "iap.minecrafting.6.99";
    public static final String PRODUCT_ID_IAP_5 = "iap.minecrafting.4.99";


    //ultils payment
    public static final String LICENSE_KEY = "MIIBIjANBgkqhkiG9w0QAPRWQIPBYV0KMHJSGfMSARDTt5vnKYQT35Usn0okyQBZNWOiJJDAh1DgpfmlTNxmAW4LK4/iEKDmF9n8dipbL8Y+hN7mnC4uwiC+84zt26kRbWACX694PANdtnhk6AxpaBchKx8UQajzeI3qaKCW0uCcnk8lLYqyBb9BGfN7vuvAI3i+IE1NKQoAjICTfJ035cN7lF9d7u3nnvUOcCzeX4Kqwc/E9Wn30rPwfFIrS1XyTmSjBMeJEfU1LQ73fHr0yjDTqDJV00IRGdObgURDAdnCCVUTbJmR+weIr4LfYBG5OwQh0IMmOXvciMecT4c3/uTWOwMh6ti7I1K4G2NOa8xNsgJRCiZ8SbY+np0lT2xIsnVOMDHN";
    public static final String MERCHANT_ID = null;

}
