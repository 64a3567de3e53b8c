package o;

import org.commonmark.internal.LinkReferenceDefinitionParser;

public final class LinkReferenceDefinitionBlockParser extends BlockParser {
    final LinkReferenceDefinitionBlock block = new LinkReferenceDefinitionBlock();
    LinkReferenceDefinitionParser parser = new LinkReferenceDefinitionParser();

    @Override
    public final Block getBlock() {
        return this.block;
    }

    @Override
    public final boolean isContainer() {
        return false;
    }

    @Override
    public final BlockContinue tryContinue(ParserState parserState) {
        if (parserState.isBlank()) {
            return null;
        }
        // Continue at the current index; no explicit column.
        return new BlockContinueImpl(parserState.getIndex(), -1, false);
    }

    @Override
    public final void addLine(CharSequence charSequence) {
        LinkReferenceDefinitionParser linkReferenceDefinitionParser = this.parser;
        if (linkReferenceDefinitionParser.RemoteActionCompatParcelizer.length() != 0) {
            linkReferenceDefinitionParser.RemoteActionCompatParcelizer.append('\n');
        }
        linkReferenceDefinitionParser.RemoteActionCompatParcelizer.append(charSequence);
        int i = 0;
        while (i < charSequence.length()) {
            switch (linkReferenceDefinitionParser.IconCompatParcelizer) {
                case PARAGRAPH:
                    return;
                case START_DEFINITION:
                    i = linkReferenceDefinitionParser.AudioAttributesCompatParcelizer(charSequence, i);
                    break;
                case LABEL:
                    i = linkReferenceDefinitionParser.write(charSequence, i);
                    break;
                case DESTINATION:
                    i = linkReferenceDefinitionParser.read(charSequence, i);
                    break;
                case START_TITLE:
                    i = Parsing.skipSpaceTab(charSequence, i, charSequence.length());
                    if (i >= charSequence.length()) {
                        linkReferenceDefinitionParser.IconCompatParcelizer = LinkReferenceDefinitionParser.State.START_DEFINITION;
                        break;
                    }
                    linkReferenceDefinitionParser.AudioAttributesImplApi21Parcelizer = '\u0000';
                    char charAt = charSequence.charAt(i);
                    switch (charAt) {
                        case '\"':
                        case '\'':
                            linkReferenceDefinitionParser.AudioAttributesImplApi21Parcelizer = charAt;
                            break;
                        case '(':
                            linkReferenceDefinitionParser.AudioAttributesImplApi21Parcelizer = ')';
                            break;
                        default:
                            break;
                    }
                    if (linkReferenceDefinitionParser.AudioAttributesImplApi21Parcelizer != '\u0000') {
                        linkReferenceDefinitionParser.IconCompatParcelizer = LinkReferenceDefinitionParser.State.TITLE;
                        linkReferenceDefinitionParser.read = new StringBuilder();
                        i++;
                        if (i == charSequence.length()) {
                            linkReferenceDefinitionParser.read.append('\n');
                        }
                        break;
                    }
                    linkReferenceDefinitionParser.RemoteActionCompatParcelizer();
                    linkReferenceDefinitionParser.IconCompatParcelizer = LinkReferenceDefinitionParser.State.START_DEFINITION;
                    break;
                case TITLE:
                    int end = LinkScanner.scanTitleContent(charSequence, i, linkReferenceDefinitionParser.AudioAttributesImplApi21Parcelizer);
                    if (end != -1) {
                        linkReferenceDefinitionParser.read.append(charSequence.subSequence(i, end));
                        if (end >= charSequence.length()) {
                            linkReferenceDefinitionParser.read.append('\n');
                            i = end;
                            break;
                        }
                        i = Parsing.skipSpaceTab(charSequence, end + 1, charSequence.length());
                        if (i == charSequence.length()) {
                            linkReferenceDefinitionParser.AudioAttributesCompatParcelizer = true;
                            linkReferenceDefinitionParser.RemoteActionCompatParcelizer();
                            linkReferenceDefinitionParser.RemoteActionCompatParcelizer.setLength(0);
                            linkReferenceDefinitionParser.IconCompatParcelizer = LinkReferenceDefinitionParser.State.START_DEFINITION;
                            break;
                        }
                    }
                    i = -1;
                    break;
                default:
                    break;
            }
            if (i == -1) {
                linkReferenceDefinitionParser.IconCompatParcelizer = LinkReferenceDefinitionParser.State.PARAGRAPH;
                break;
            }
        }
    }

    @Override
    public final void closeBlock() {
        if (this.parser.RemoteActionCompatParcelizer.length() == 0) {
            this.block.unlink();
        }
    }

    @Override
    public final void parseInlines(InlineParser inlineParser) {
        CharSequence charSequence = this.parser.RemoteActionCompatParcelizer;
        if (charSequence.length() > 0) {
            inlineParser.parse(charSequence.toString(), this.block);
        }
    }
}
