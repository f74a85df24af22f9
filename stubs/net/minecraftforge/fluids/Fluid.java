// Stand-in for Forge 1.12.2's Fluid: a fluid by name.
package net.minecraftforge.fluids;

public class Fluid {
    private final String name;

    public Fluid(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
