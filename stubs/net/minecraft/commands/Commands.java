// Stand-in for Minecraft's Commands: no command is executed; each is recorded with its source.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

public class Commands {
    public final List<Performed> performed = new ArrayList<>();

    public void performPrefixedCommand(CommandSourceStack source, String command) { performed.add(new Performed(source, command.replaceFirst("^/", ""))); }

    public record Performed(CommandSourceStack source, String command) {
    }
}
