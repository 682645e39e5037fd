// Stand-in for Brigadier: only the members this project calls.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;

/**
 * A plain class here, while Brigadier's implements BuiltInExceptionProvider. It also lacks the
 * longTooLow, longTooHigh and dispatcherParseException types.
 */
public class BuiltInExceptions {
    private final SimpleCommandExceptionType readerExpectedInt = new SimpleCommandExceptionType(new LiteralMessage("Expected integer"));
    private final SimpleCommandExceptionType readerExpectedLong = new SimpleCommandExceptionType(new LiteralMessage("Expected long"));
    private final SimpleCommandExceptionType readerExpectedDouble = new SimpleCommandExceptionType(new LiteralMessage("Expected double"));
    private final SimpleCommandExceptionType readerExpectedFloat = new SimpleCommandExceptionType(new LiteralMessage("Expected float"));
    private final SimpleCommandExceptionType readerExpectedBool = new SimpleCommandExceptionType(new LiteralMessage("Expected bool"));
    private final SimpleCommandExceptionType readerExpectedStartOfQuote = new SimpleCommandExceptionType(new LiteralMessage("Expected quote to start a string"));
    private final SimpleCommandExceptionType readerExpectedEndOfQuote = new SimpleCommandExceptionType(new LiteralMessage("Unclosed quoted string"));
    private final SimpleCommandExceptionType dispatcherUnknownCommand = new SimpleCommandExceptionType(new LiteralMessage("Unknown command"));
    private final SimpleCommandExceptionType dispatcherUnknownArgument = new SimpleCommandExceptionType(new LiteralMessage("Incorrect argument for command"));
    private final SimpleCommandExceptionType dispatcherExpectedArgumentSeparator = new SimpleCommandExceptionType(new LiteralMessage("Expected whitespace to end one argument, but found trailing data"));
    private final DynamicCommandExceptionType readerInvalidInt = new DynamicCommandExceptionType(v -> new LiteralMessage("Invalid integer '" + v + "'"));
    private final DynamicCommandExceptionType readerInvalidLong = new DynamicCommandExceptionType(v -> new LiteralMessage("Invalid long '" + v + "'"));
    private final DynamicCommandExceptionType readerInvalidDouble = new DynamicCommandExceptionType(v -> new LiteralMessage("Invalid double '" + v + "'"));
    private final DynamicCommandExceptionType readerInvalidFloat = new DynamicCommandExceptionType(v -> new LiteralMessage("Invalid float '" + v + "'"));
    private final DynamicCommandExceptionType readerInvalidBool = new DynamicCommandExceptionType(v -> new LiteralMessage("Invalid bool, expected true or false but found '" + v + "'"));
    private final DynamicCommandExceptionType readerInvalidEscape = new DynamicCommandExceptionType(v -> new LiteralMessage("Invalid escape sequence '\\" + v + "' in quoted string"));
    private final DynamicCommandExceptionType readerExpectedSymbol = new DynamicCommandExceptionType(v -> new LiteralMessage("Expected '" + v + "'"));
    private final DynamicCommandExceptionType literalIncorrect = new DynamicCommandExceptionType(v -> new LiteralMessage("Expected literal " + v + ""));
    private final Dynamic2CommandExceptionType doubleTooLow = new Dynamic2CommandExceptionType((a, b) -> new LiteralMessage("Double must not be less than " + b + ", found " + a + ""));
    private final Dynamic2CommandExceptionType doubleTooHigh = new Dynamic2CommandExceptionType((a, b) -> new LiteralMessage("Double must not be more than " + b + ", found " + a + ""));
    private final Dynamic2CommandExceptionType integerTooLow = new Dynamic2CommandExceptionType((a, b) -> new LiteralMessage("Integer must not be less than " + b + ", found " + a + ""));
    private final Dynamic2CommandExceptionType integerTooHigh = new Dynamic2CommandExceptionType((a, b) -> new LiteralMessage("Integer must not be more than " + b + ", found " + a + ""));
    private final Dynamic2CommandExceptionType floatTooLow = new Dynamic2CommandExceptionType((a, b) -> new LiteralMessage("Float must not be less than " + b + ", found " + a + ""));
    private final Dynamic2CommandExceptionType floatTooHigh = new Dynamic2CommandExceptionType((a, b) -> new LiteralMessage("Float must not be more than " + b + ", found " + a + ""));

    public SimpleCommandExceptionType readerExpectedInt() { return readerExpectedInt; }
    public SimpleCommandExceptionType readerExpectedLong() { return readerExpectedLong; }
    public SimpleCommandExceptionType readerExpectedDouble() { return readerExpectedDouble; }
    public SimpleCommandExceptionType readerExpectedFloat() { return readerExpectedFloat; }
    public SimpleCommandExceptionType readerExpectedBool() { return readerExpectedBool; }
    public SimpleCommandExceptionType readerExpectedStartOfQuote() { return readerExpectedStartOfQuote; }
    public SimpleCommandExceptionType readerExpectedEndOfQuote() { return readerExpectedEndOfQuote; }
    public SimpleCommandExceptionType dispatcherUnknownCommand() { return dispatcherUnknownCommand; }
    public SimpleCommandExceptionType dispatcherUnknownArgument() { return dispatcherUnknownArgument; }
    public SimpleCommandExceptionType dispatcherExpectedArgumentSeparator() { return dispatcherExpectedArgumentSeparator; }
    public DynamicCommandExceptionType readerInvalidInt() { return readerInvalidInt; }
    public DynamicCommandExceptionType readerInvalidLong() { return readerInvalidLong; }
    public DynamicCommandExceptionType readerInvalidDouble() { return readerInvalidDouble; }
    public DynamicCommandExceptionType readerInvalidFloat() { return readerInvalidFloat; }
    public DynamicCommandExceptionType readerInvalidBool() { return readerInvalidBool; }
    public DynamicCommandExceptionType readerInvalidEscape() { return readerInvalidEscape; }
    public DynamicCommandExceptionType readerExpectedSymbol() { return readerExpectedSymbol; }
    public DynamicCommandExceptionType literalIncorrect() { return literalIncorrect; }
    public Dynamic2CommandExceptionType doubleTooLow() { return doubleTooLow; }
    public Dynamic2CommandExceptionType doubleTooHigh() { return doubleTooHigh; }
    public Dynamic2CommandExceptionType integerTooLow() { return integerTooLow; }
    public Dynamic2CommandExceptionType integerTooHigh() { return integerTooHigh; }
    public Dynamic2CommandExceptionType floatTooLow() { return floatTooLow; }
    public Dynamic2CommandExceptionType floatTooHigh() { return floatTooHigh; }
}
