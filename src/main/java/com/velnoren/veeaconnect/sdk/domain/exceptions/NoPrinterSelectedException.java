/*
 * A checked exception with only the implicit no-argument constructor, so it carries no message.
 */
package com.velnoren.veeaconnect.sdk.domain.exceptions;

public class NoPrinterSelectedException extends Exception {
}
