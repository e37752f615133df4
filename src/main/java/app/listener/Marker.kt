package app.listener

/**
 * Marker interface without members.
 */
interface Marker
