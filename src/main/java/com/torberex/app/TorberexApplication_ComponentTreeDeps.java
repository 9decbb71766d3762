/*
 * An empty final class that declares no members or behaviour.
 */
package com.torberex.app;

public final class TorberexApplication_ComponentTreeDeps {
}
