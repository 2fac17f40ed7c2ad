/*
 * The six lifecycle steps, in the order an activity passes through them.
 */
package com.eltevio.net.lifecycle;

/**
 * The lifecycle events that BaseFragmentActivity emits.
 */
public enum ActivityEvent {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
