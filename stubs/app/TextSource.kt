// Stand-in for the text type app/PlainText.kt implements (library type, not served); it adds no members.
package app

interface TextSource
