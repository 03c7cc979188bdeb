package app.task.model;

/**
 * A listener kept by ActionRegistry under a key; callers create it with no members of their own.
 */
public interface ActionKeys {
}
