/*
 * Service-layer runtime error built from an error code plus, depending on the constructor, a
 * message, an HTTP status or a cause; each constructor hands the parent the fixed domain
 * "cpf.service", the same string the bootstrap activity's error handling compares against.
 */
package com.lanmetec.cpf.service;

import com.lanmetec.cpf.core.exception.CPFRuntimeException;

/**
 * Exception to describe a service processing error.
 * 
 */
public class ServiceException extends CPFRuntimeException {
	
	private static final long	serialVersionUID	= 1L;

	public ServiceException( int errorCode ) {
		super("cpf.service", errorCode);
	}

	public ServiceException( int errorCode, String message ) {
		super("cpf.service", errorCode, message);
	}

	public ServiceException( int errorCode, String message, int httpStatus ) {
		super("cpf.service", errorCode, message, httpStatus);
	}

	public ServiceException( int errorCode, Throwable cause ) {
		super("cpf.service", errorCode, cause);
	}

	public ServiceException( int errorCode, String message, Throwable cause ) {
		super("cpf.service", errorCode, message, cause);
	}
	
}
