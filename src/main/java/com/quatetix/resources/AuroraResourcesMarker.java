/*
 * Declares an empty final class with no fields or methods.
 */
package com.quatetix.resources;

public final class AuroraResourcesMarker {
}
