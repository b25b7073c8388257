// Stand-in for brigadier's CommandSyntaxException: a checked error for unparsable command input.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
