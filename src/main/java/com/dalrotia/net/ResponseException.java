/*
 * Unchecked, so callers need not declare it, and it carries only a message, no code.
 */
package com.dalrotia.net;

/**
 * 错误码异常：接口返回了非成功的状态码
 */
public class ResponseException extends RuntimeException {

    public ResponseException(String message) {
        super(message);
    }
}
