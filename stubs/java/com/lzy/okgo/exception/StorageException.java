/** Stand-in for OkGo 3.x (not served): raised when a download cannot be stored. */
package com.lzy.okgo.exception;

public class StorageException extends Exception {

    public StorageException(String message) {
        super(message);
    }
}
