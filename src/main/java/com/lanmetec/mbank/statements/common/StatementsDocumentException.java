package com.lanmetec.mbank.statements.common;

/**
 * A statement document that could not be fetched or opened.
 */
public class StatementsDocumentException extends Exception {
}
