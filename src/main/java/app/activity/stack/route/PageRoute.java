/*
 * Immutable value holding a route id, name, path and version, whose equality, hash and text form
 * all use those four fields. The constructor rejects a null name or path, which hashCode depends
 * on when it calls their hashCode.
 */
package app.activity.stack.route;

import app.autostart.StringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PageRoute {
    public final int routeId;
    public final String name;
    public final String path;
    public final int version;

    public PageRoute(int routeId, String name, String path, int version) {
        super();
        Intrinsics.checkNotNullParameter(name, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(path, StringHelper.decodeString(""));
        this.routeId = routeId;
        this.name = name;
        this.path = path;
        this.version = version;
    }

    public final int getRouteId() {
        return this.routeId;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getName() {
        return this.name;
    }

    public final int getVersion() {
        return this.version;
    }

    @Override
    public String toString() {
        // Joins a StringHelper label before each field in the order id, name, path, version, then
        // closes with a parenthesis.
        return StringHelper.decodeString("") + this.routeId + StringHelper.decodeString("") + this.name + StringHelper.decodeString("") + this.path + StringHelper.decodeString("") + this.version + ")";
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, so equal routes hash equally. With
        // routeId 1 and version 2 the result is 29793 + 961·hash(name) + 31·hash(path), and int
        // overflow wraps.
        int result = 0;
        result = result * 31 + this.routeId;
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.path.hashCode();
        return result * 31 + this.version;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise a null or non-PageRoute argument, or
        // any differing field, gives false.
        if (this != other) {
            if (other instanceof PageRoute) {
                if (this.routeId == ((PageRoute)other).routeId) {
                    if (Intrinsics.areEqual(this.name, ((PageRoute)other).name)) {
                        if (Intrinsics.areEqual(this.path, ((PageRoute)other).path)) {
                            if (this.version == ((PageRoute)other).version) {
                                return true;
                            } else return false;
                        } else return false;
                    } else return false;
                }
            }
            return false;
        }
        return true;
    }
}
