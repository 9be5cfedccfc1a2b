// Stand-in for Minecraft 1.7.10 net.minecraft.command.CommandHandler: registers commands and runs chat lines.
package net.minecraft.command;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.util.ChatComponentText;

public class CommandHandler implements ICommandManager {
    private final Map<String, ICommand> commands = new ConcurrentHashMap<>();

    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        if (command.func_71514_a() != null)
            for (String alias : command.func_71514_a()) commands.putIfAbsent(alias, command);
        return command;
    }

    /**
     * Unlike Minecraft, this stub sends plain untranslated, uncoloured messages, expands no player
     * selectors and lets exceptions other than command exceptions propagate.
     */
    public int func_71556_a(ICommandSender sender, String line) {
        line = line.trim();
        if (line.startsWith("/")) line = line.substring(1);
        String[] words = line.split(" ");
        ICommand command = commands.get(words[0]);
        if (command == null) {
            sender.func_145747_a(new ChatComponentText("Unknown command"));
            return 0;
        }
        if (!command.func_71519_b(sender)) {
            sender.func_145747_a(new ChatComponentText("You do not have permission to use this command"));
            return 0;
        }
        try {
            command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
            return 1;
        } catch (WrongUsageException e) {
            sender.func_145747_a(new ChatComponentText("Usage: " + e.getMessage()));
        } catch (CommandException e) {
            sender.func_145747_a(new ChatComponentText(e.getMessage()));
        }
        return 0;
    }
}
