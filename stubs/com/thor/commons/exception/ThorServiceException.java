// Stand-in for the outside framework com.thor.*, which cannot be had: a service-layer failure.
package com.thor.commons.exception;

public class ThorServiceException extends RuntimeException {

    private static final long serialVersionUID = 1L;
}
