/*
 * Registers the /register and /login server commands and turns their arguments into AuthStorage
 * and AuthManager calls. Each handler needs a player source and checks that player's state before
 * reading the arguments. On success it hands the player to AuthManager.login, which unfreezes them
 * and runs the post-login teleport. Config messages have & replaced by § before they are sent.
 */
package nordenix.fabrichub.auth;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import nordenix.fabrichub.config.ConfigManager;

public class AuthCommands {

    public static void init() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // /register takes three string arguments in this order: username, password, confirm.
            // StringArgumentType.string() accepts a single word or a quoted phrase, so a password
            // containing spaces must be quoted.
            dispatcher.register(class_2170.method_9247("register")
                    .then(class_2170.method_9244("username", StringArgumentType.string())
                            .then(class_2170.method_9244("password", StringArgumentType.string())
                                    .then(class_2170.method_9244("confirm", StringArgumentType.string())
                                            .executes(AuthCommands::executeRegister)))));

            dispatcher.register(class_2170.method_9247("login")
                    .then(class_2170.method_9244("password", StringArgumentType.string())
                            .executes(AuthCommands::executeLogin)));
        });
    }

    private static int executeRegister(CommandContext<class_2168> context) {
        // A null player means the source has no player attached, and the command then returns 0
        // without sending a message.
        class_3222 player = context.getSource().method_44023();
        if (player == null)
            return 0;

        if (AuthStorage.isRegistered(player.method_5667())) {
            context.getSource().method_9213(class_2561.method_43470("§cYou are already registered! Use /login."));
            return 0;
        }

        String username = StringArgumentType.getString(context, "username");
        String password = StringArgumentType.getString(context, "password");
        String confirm = StringArgumentType.getString(context, "confirm");

        // This runs before the length rule, so mismatched inputs report the mismatch even when
        // both are too short.
        if (!password.equals(confirm)) {
            context.getSource().method_9213(class_2561.method_43470("§cPasswords do not match!"));
            return 0;
        }

        // With minPasswordLength 6, a five-character password such as abc12 is rejected here and
        // nothing is stored.
        if (password.length() < ConfigManager.config.auth.minPasswordLength) {
            context.getSource().method_9213(class_2561
                    .method_43470("§cPassword must be at least " + ConfigManager.config.auth.minPasswordLength
                            + " characters!"));
            return 0;
        }

        // register returns false when this UUID already has an entry or another account uses the
        // same username ignoring case. When it returns true, it has already called save.
        if (AuthStorage.register(player.method_5667(), username, password)) {
            // login sends messages.authLogin itself, so the player sees that message followed by
            // authRegister.
            AuthManager.login(player); // Auto-login
            context.getSource()
                    .method_9226(() -> class_2561.method_43470(
                            ConfigManager.config.messages.authRegister
                                    .replace("&", "§")),
                            false);
        } else {
            context.getSource().method_9213(class_2561.method_43470("§cRegistration failed. Username might be taken."));
        }

        return 1;
    }

    private static int executeLogin(CommandContext<class_2168> context) {
        class_3222 player = context.getSource().method_44023();
        if (player == null)
            return 0;

        // isAuthenticated returns true whenever auth is disabled in the config, so with auth off
        // /login always answers that the player is already logged in.
        if (AuthManager.isAuthenticated(player)) {
            context.getSource().method_9213(class_2561.method_43470("§cYou are already logged in!"));
            return 0;
        }

        if (!AuthStorage.isRegistered(player.method_5667())) {
            context.getSource().method_9213(class_2561.method_43470("§cYou are not registered! Use /register."));
            return 0;
        }

        String password = StringArgumentType.getString(context, "password");
        if (AuthStorage.verify(player.method_5667(), password)) {
            AuthManager.login(player);
            context.getSource()
                    .method_9226(() -> class_2561
                            .method_43470(ConfigManager.config.messages.authLogin.replace("&", "§")), false);
        } else {
            context.getSource().method_9213(class_2561
                    .method_43470(ConfigManager.config.messages.authFailed.replace("&", "§")));
        }

        return 1;
    }
}
