/*
 * Login failure with one fixed message, shared by the unknown-user and wrong-password cases.
 */
package com.evbetia.auth.domain.exception;

public class InvalidCredentialsException extends AuthException {
    public InvalidCredentialsException() {
        super("Invalid username or password");
    }
}
