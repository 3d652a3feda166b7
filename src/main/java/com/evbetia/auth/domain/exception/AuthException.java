/*
 * Checked base type for authentication failures, carrying a message and, optionally, its cause.
 */
package com.evbetia.auth.domain.exception;

/**
 * Base exception for authentication errors.
 */
public class AuthException extends Exception {
    public AuthException(String message) { super(message); }
    public AuthException(String message, Throwable cause) { super(message, cause); }
}
