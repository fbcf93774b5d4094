// Stand-in for Play services: thrown when the services need repair (never here).
package com.google.android.gms.common;

/**
 * Play services' version extends UserRecoverableException; this one extends Exception directly.
 */
public class GooglePlayServicesRepairableException extends Exception {
}
