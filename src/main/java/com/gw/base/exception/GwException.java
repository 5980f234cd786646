/*
 * Builds the message by filling placeholders with arguments in order, and takes a Throwable cause
 * from the arguments when one is left over.
 */
package com.gw.base.exception;

/**
 * 框架的运行时异常, message中的每个{}依次由args替换; 剩下的最后一个参数是Throwable时作为cause
 */
public class GwException extends RuntimeException {

    public GwException(String message, Object... args) {
        super(format(message, args), cause(message, args));
    }

    private static String format(String message, Object[] args) {
        StringBuilder builder = new StringBuilder();
        int from = 0;
        // Arguments beyond the placeholders are not written into the message. Placeholders left
        // without an argument stay as literal text.
        for (Object arg : args) {
            int at = message.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            builder.append(message, from, at).append(arg);
            from = at + 2;
        }
        return builder.append(message.substring(from)).toString();
    }

    private static Throwable cause(String message, Object[] args) {
        Object last = args.length == 0 ? null : args[args.length - 1];
        // {}的个数少于参数个数时, 最后一个参数没有被替换
        boolean left = message.split("\\{}", -1).length <= args.length;
        return left && last instanceof Throwable ? (Throwable) last : null;
    }
}
