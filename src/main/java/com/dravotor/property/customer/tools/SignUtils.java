/*
 * Signs text with an RSA private key and returns the signature as Base64. The key text is
 * Base64-decoded into a PKCS8 spec, the content is encoded as UTF-8, and the output uses NO_WRAP
 * so it has no line breaks. Any failure, such as a malformed key, is logged and returns null.
 */
package com.dravotor.property.customer.tools;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 订单签名：RSA SHA1，私钥为 PKCS8 的 base64 文本
 */
public class SignUtils {

    private static final String ALGORITHM = "RSA";
    private static final String SIGN_ALGORITHMS = "SHA1WithRSA";
    private static final String DEFAULT_CHARSET = "UTF-8";

    public static String sign(String content, String privateKey) {
        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
            PrivateKey key = KeyFactory.getInstance(ALGORITHM).generatePrivate(keySpec);
            Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
            signature.initSign(key);
            signature.update(content.getBytes(DEFAULT_CHARSET));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            ToolLog.d("SignUtils", "sign failed: " + e.getMessage());
            return null;
        }
    }
}
