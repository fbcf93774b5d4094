// Stand-in for Play services: thrown when the services are missing (never here).
package com.google.android.gms.common;

/**
 * Play services' exception also carries an errorCode; this one has none.
 */
public class GooglePlayServicesNotAvailableException extends Exception {
}
