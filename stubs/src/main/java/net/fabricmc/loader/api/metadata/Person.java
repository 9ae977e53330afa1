// Stand-in for Fabric Loader's Person: prints as its name.
package net.fabricmc.loader.api.metadata;

public record Person(String getName) {
    @Override public String toString() { return getName; }
}
