package org2.core.ActionKeys.ActionKeys;

import java.util.Optional;

/** Supplies a value that may be gone (the activity a Screen runs in). */
public interface CachePaths<T> {
    Optional<T> provide();
}
