// Stand-in for AWS STS on this machine: answers AssumeRole (form-encoded, query protocol) with new
// random temporary credentials and their expiry, and refuses a role ARN that is not
// arn:aws:iam::<12 digits>:role/<name>. It checks no signature. Usage: node sts.js PORT
const http = require('http');
const crypto = require('crypto');

const random = (bytes) => crypto.randomBytes(bytes).toString('hex');
const xml = (status, body) => [status, `<?xml version="1.0" encoding="UTF-8"?>\n${body}`];

function assumeRole(params) {
  if (params.get('Action') !== 'AssumeRole') {
    return xml(400, '<ErrorResponse><Error><Type>Sender</Type><Code>InvalidAction</Code>'
      + `<Message>Unsupported action: ${params.get('Action')}</Message></Error></ErrorResponse>`);
  }
  const arn = params.get('RoleArn') || '';
  if (!/^arn:aws:iam::\d{12}:role\/[\w+=,.@\/-]+$/.test(arn)) {
    return xml(400, '<ErrorResponse><Error><Type>Sender</Type><Code>ValidationError</Code>'
      + `<Message>Invalid RoleArn: ${arn}</Message></Error></ErrorResponse>`);
  }
  const seconds = Number(params.get('DurationSeconds') || 3600);
  const expiration = new Date(Date.now() + seconds * 1000).toISOString();
  const session = params.get('RoleSessionName') || 'session';
  return xml(200, '<AssumeRoleResponse xmlns="https://sts.amazonaws.com/doc/2011-06-15/"><AssumeRoleResult>'
    + `<Credentials><AccessKeyId>ASIA${random(8).toUpperCase()}</AccessKeyId>`
    + `<SecretAccessKey>${random(20)}</SecretAccessKey><SessionToken>${random(32)}</SessionToken>`
    + `<Expiration>${expiration}</Expiration></Credentials>`
    + `<AssumedRoleUser><AssumedRoleId>AROA${random(8).toUpperCase()}:${session}</AssumedRoleId>`
    + `<Arn>${arn.replace(':iam::', ':sts::').replace(':role/', ':assumed-role/')}/${session}</Arn></AssumedRoleUser>`
    + `</AssumeRoleResult><ResponseMetadata><RequestId>${crypto.randomUUID()}</RequestId></ResponseMetadata>`
    + '</AssumeRoleResponse>');
}

http.createServer((request, response) => {
  let body = '';
  request.on('data', (chunk) => { body += chunk; });
  request.on('end', () => {
    const [status, text] = assumeRole(new URLSearchParams(body || request.url.split('?')[1] || ''));
    response.writeHead(status, { 'Content-Type': 'text/xml' });
    response.end(text);
  });
}).listen(Number(process.argv[2] || 4569), 'localhost');
