/*
 * Lets the user edit a signature kept in preferences. The field is prefilled from "sign", and only
 * non-blank text is saved.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Edits the signature; saving stores "sign" and "haveSign".
 */
public class SignActivity extends BaseActivity {

    public EditText et_sign;

    @Override
    public int getLayout() {
        return R.layout.activity_sign;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        et_sign = findViewById(R.id.et_sign);
        // Empty when nothing has been saved yet.
        et_sign.setText(PreferenceUtil.getString("sign", ""));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            // Trimming first makes whitespace-only input count as empty. It also means the text is
            // stored without its outer spaces.
            String sign = et_sign.getText().toString().trim();
            if (sign.isEmpty()) {
                Toast.makeText(this, R.string.sign_empty, Toast.LENGTH_SHORT).show();
                // The screen stays open so the user can keep typing.
                return;
            }
            PreferenceUtil.put("sign", sign);
            // Nothing here ever sets this back to false.
            PreferenceUtil.put("haveSign", true);
            Toast.makeText(this, R.string.sign_saved, Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
