/*
 * Stand-in for the background-work library's WorkerParameters: handed to each worker's
 * constructor; nothing here reads from it.
 */
package androidx.work;

/**
 * Empty here; the library's version carries the work's id, input data and tags.
 */
public class WorkerParameters {
}
