/*
 * An empty marker class that declares no members and holds no state.
 */
package ru.drametra.app;

public final class DrameTraApplication_ComponentTreeDeps {
}
