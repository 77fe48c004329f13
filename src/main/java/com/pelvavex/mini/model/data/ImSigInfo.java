package com.pelvavex.mini.model.data;

/**
 * The IM signature of the signed-in user (app/short/im/getUserSig).
 */
public class ImSigInfo {
}
