/*
 * Reuses the whole text screen and overrides only the two resource getters, so the contact strings
 * show instead.
 */
package com.vr9.cv62.tvl;

/**
 * The text screen with the contact strings.
 */
public class ContactUsActivity extends AboutNoticeActivity {

    @Override
    public int getTitleRes() {
        return R.string.contact_us_title;
    }

    @Override
    public int getContentRes() {
        return R.string.contact_us_content;
    }
}
