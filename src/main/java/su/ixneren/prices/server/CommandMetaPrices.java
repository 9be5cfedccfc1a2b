/*
 * Server command that dispatches on its single argument: math recomputes prices and clearlogs
 * clears the logs, both through PricesHelper, while link calls PricesAPI.recipes.sendNext.
 * Messages go back to the sender's chat through the debug consumer.
 */
package su.ixneren.prices.server;

import java.util.function.Consumer;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.util.ChatComponentText;

import su.ixneren.prices.common.PricesHelper;

/**
 * /metaprices math | clearlogs | link
 */
public class CommandMetaPrices extends CommandBase {
    /**
     * One helper per command instance, shared by every run of that command.
     */
    private final PricesHelper helper = new PricesHelper();

    @Override
    public String func_71517_b() {
        return "metaprices";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/metaprices <math|clearlogs|link>";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Each message becomes one chat line sent to the sender.
        Consumer<String> debug = line -> sender.func_145747_a(new ChatComponentText(line));

        // Any argument count other than one maps to the empty string and so to the usage error;
        // for example, "/metaprices math now" fails.
        switch (args.length == 1 ? args[0] : "") {
            case "math":
                helper.mathPrices(debug);
                break;
            case "clearlogs":
                helper.clearLogs(debug);
                break;
            case "link":
                PricesAPI.recipes.sendNext(func_71521_c(sender));
                break;
            default:
                throw new WrongUsageException(func_71518_a(sender));
        }
    }
}
